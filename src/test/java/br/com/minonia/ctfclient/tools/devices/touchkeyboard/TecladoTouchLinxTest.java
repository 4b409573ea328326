/*
 * Drives TecladoTouchLinx end to end against a real, visible Swing window and checks the window
 * height, the window's focus listeners, the printed key output and the configuration flags. The
 * steps run in name order and share static state: the window, the keyboard built in passo0, and a
 * buffer that captures System.out. Each step relies on what the one before left behind, so running
 * a step alone fails. The helper toca clicks a key found by its label and returns what it printed,
 * and altura lets pending AWT events finish before it reads the height.
 */
package br.com.minonia.ctfclient.tools.devices.touchkeyboard;

import static org.junit.Assert.*;

import com.csi.ctfclient.gui.TelaPrincipal;
import com.csi.ctfclient.tools.devices.config.ConfiguracaoTeclado;

import java.awt.Component;
import java.awt.Container;
import java.awt.Robot;
import java.awt.event.MouseEvent;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JButton;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The steps sort by name, so passo0 to passo5 run in digit order; a passo10 would sort before
 * passo2.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class TecladoTouchLinxTest {

	/**
	 * Once passo0 redirects stdout here, all printed text lands in this buffer, and the assertions
	 * read it.
	 */
	private static final ByteArrayOutputStream saida = new ByteArrayOutputStream();
	private static final TelaPrincipal tela = new TelaPrincipal();
	/**
	 * Assigned only in passo0; every later step reuses this instance.
	 */
	private static TecladoTouchLinx teclado;

	@Test
	public void passo0ConfiguracaoInvalida() throws Exception {
		System.setOut(new PrintStream(saida));
		tela.setVisible(true);
		teclado = new TecladoTouchLinx(new ConfiguracaoTeclado(), tela);
		// A missing stylesheet makes habilita report "nao foi possivel" on stdout; if it threw
		// instead, the step would fail.
		ConfiguraTecladoTouchLinx.getInstancia().setCss("nao_existe.css");
		teclado.habilita();
		teclado.liberaRecursos();
		assertTrue(saida.toString().contains("nao foi possivel"));
		// Restores a usable stylesheet for the later steps, but only runs if the assertion above
		// passed.
		ConfiguraTecladoTouchLinx.getInstancia().setCss("teclado_touch_ctfclient.css");
	}

	@Test
	public void passo1Habilita() throws Exception {
		teclado.habilita();
		// 410 is the expected height with the keyboard shown; TelaPrincipal's constructor sets the
		// window to 200.
		assertEquals(410, altura());
		// habilita is expected to drop the listener that TelaPrincipal's constructor adds to pull
		// the window back to front.
		assertEquals(0, tela.getWindowFocusListeners().length);
		assertTrue(tecla(tela, "ENTRA").isShowing());
	}

	@Test
	public void passo2TeclaTocada() throws Exception {
		assertEquals("tecla recebida: 50", toca("2"));
		teclado.desabilita();
		// After desabilita a click prints nothing, so toca returns "".
		assertEquals("", toca("2"));
	}

	@Test
	public void passo3CliqueDuplo() throws Exception {
		// A click count of 2 makes a double click. The first dispatch is expected to shrink the
		// window to 200, and the second to restore 410.
		MouseEvent cliqueDuplo = new MouseEvent(tela, MouseEvent.MOUSE_CLICKED, 0, 0, 9, 9, 2, false);
		tela.dispatchEvent(cliqueDuplo);
		assertEquals(200, altura());
		tela.dispatchEvent(cliqueDuplo);
		assertEquals(410, altura());
	}

	@Test
	public void passo4LiberaRecursos() throws Exception {
		teclado.habilita();
		assertEquals("tecla recebida: 49", toca("1"));
		teclado.liberaRecursos();
		assertEquals(200, altura());
		assertEquals("", toca("1"));
	}

	@Test
	public void passo5Configuracoes() throws Exception {
		ConfiguraTecladoTouchLinx configura = ConfiguraTecladoTouchLinx.getInstancia();
		configura.setTecladoVisivel(false);
		configura.setConfigurado(false);
		configura.setLayout("NAO_EXISTE");
		// The unknown layout name must leave isConfigurado false; the valid name below must set it
		// to true.
		teclado.habilita();
		assertFalse(configura.isConfigurado());
		configura.setLayout("TECLADO_NUMERICO");
		teclado.habilita();
		assertTrue(configura.isConfigurado());
		// Because tecladoVisivel was set to false first, the window is expected to stay at 200.
		assertEquals(200, altura());
	}

	private static int altura() throws Exception {
		// Waits until the event queue has drained, so resizes queued by earlier calls have been
		// applied.
		new Robot().waitForIdle();
		return tela.getHeight();
	}

	private static String toca(String rotulo) {
		// Clearing the buffer first returns only this click's output; trim drops the println line
		// break.
		saida.reset();
		// doClick runs the listeners synchronously. If no button has this label, tecla returns
		// null and this throws NullPointerException.
		tecla(tela, rotulo).doClick();
		return saida.toString().trim();
	}

	private static JButton tecla(Container container, String rotulo) {
		for (Component componente : container.getComponents()) {
			// Searches depth first and treats any non-button as a Container, then recurses into
			// it. The first label match in component order wins.
			JButton tecla = componente instanceof JButton ? (JButton) componente : tecla((Container) componente, rotulo);
			if (tecla != null && rotulo.equals(tecla.getText())) {
				return tecla;
			}
		}
		return null;
	}
}
