/*
 * Keeps one shared touch keyboard for the client window and switches that window between its
 * original size and a fixed 648x410 keyboard size. A TecladoTouchLinx calls configurar through
 * getInstancia. That loads the keyboard from mapatecladoTouchLinx.xml with the current css and
 * layout, records the window's starting size, switches to keyboard size and adds a double-click
 * size toggle. setCss only matters before configurar, setTecladoVisivel decides the size
 * habilitaFrameTeclado picks, and setLayout also updates a keyboard that already exists.
 */
package br.com.minonia.ctfclient.tools.devices.touchkeyboard;

import com.csi.ctfclient.gui.TelaPrincipal;
import com.linx.touchkeyboard.TouchKeyboard;
import com.linx.touchkeyboard.exception.KeyboardConfigException;

import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.File;

import javax.swing.JFrame;

public class ConfiguraTecladoTouchLinx {

	/**
	 * Created on the first getInstancia call and then shared by every TecladoTouchLinx.
	 */
	private static ConfiguraTecladoTouchLinx configuraTecladoTouch = null;

	private TouchKeyboard touchKeyboard = null;

	private boolean configurado = false;
	private TelaPrincipal frameCTFClient = null;
	private Dimension dimensionCTFClient = null;
	/**
	 * Window size used while the keyboard is shown; the saved dimensionCTFClient is used
	 * otherwise.
	 */
	private Dimension dimensionTecladoTouch = new Dimension(648, 410);
	/**
	 * Read by habilitaFrameTeclado: true opens the window at keyboard size, false keeps the saved
	 * client size.
	 */
	private boolean estadoInicialTeclado = true;
	/**
	 * Records which of the two sizes is current, so alteraEstadoTeclado knows which one to switch
	 * to.
	 */
	private boolean estadoTeclado = false;

	private String css = "teclado_touch_ctfclient.css";
	private String layout = "TECLADO_NUMERICO";

	private ConfiguraTecladoTouchLinx() {

	}

	public static ConfiguraTecladoTouchLinx getInstancia() {
		if (configuraTecladoTouch == null) {
			configuraTecladoTouch = new ConfiguraTecladoTouchLinx();
		}
		return configuraTecladoTouch;
	}

	/**
	 * If configure throws KeyboardConfigException, configurado stays false, and
	 * TecladoTouchLinx.habilita checks that to give up.
	 */
	public void configurar(TecladoTouchLinx tecladoTouchLinx) {

		touchKeyboard = new TouchKeyboard();

		if (!isConfigurado()) {
			try {
				System.out.println("css: " + css);
				touchKeyboard.configure(new File("mapatecladoTouchLinx.xml"),
						css, (JFrame)tecladoTouchLinx.getFrame(), layout);
				ConfiguraTecladoTouchLinx.getInstancia().setConfigurado(true);
				touchKeyboard.setLayout(layout);
				
				frameCTFClient = (TelaPrincipal)tecladoTouchLinx.getFrame();
				touchKeyboard.setComponentFocus(frameCTFClient);
				// Saved before alteraEstadoTeclado resizes the window, so it holds the original
				// client size that later restores go back to.
				dimensionCTFClient = frameCTFClient.getSize();

				// estadoTeclado is still false at this point, so this sets the window to 648x410
				// and marks it true.
				alteraEstadoTeclado();

				setConfigurado(true);

				frameCTFClient.addMouseListener(new MouseClick());
				frameCTFClient.removeRecuperaFocoListener();

			} catch (KeyboardConfigException e) {
				System.out
						.println("nao foi possivel configurar o teclado touch da linx no ctfclient. ");
				e.printStackTrace();
			}
		}

	}

	protected TouchKeyboard getTouchKeyboard() {
		return touchKeyboard;
	}

	protected boolean isConfigurado() {
		return configurado;
	}

	protected void setConfigurado(boolean configurado) {
		this.configurado = configurado;
	}

	/**
	 * frameCTFClient is only set by a successful configurar, so this must not run before one.
	 */
	protected void habilitaFrameTeclado() {
		if (estadoInicialTeclado) {
			frameCTFClient.setSize(dimensionTecladoTouch);
			estadoTeclado = true;
		} else {
			frameCTFClient.setSize(dimensionCTFClient);
			estadoTeclado = false;
		}
	}

	protected void desabilitaFrameTeclado() {
		frameCTFClient.setSize(dimensionCTFClient);
		estadoTeclado = false;
	}

	public void setTecladoVisivel(boolean tecladoVisivel) {
		this.estadoInicialTeclado = tecladoVisivel;
	}

	public void setCss(String nome) {
		this.css = nome;
	}

	public void setLayout(String layout) {
		this.layout = layout;
		if (this.touchKeyboard != null) {
			this.touchKeyboard.setLayout(layout);
		}
	}

	protected String getLayout() {
		return this.layout;
	}

	private void alteraEstadoTeclado() {
		if (estadoTeclado) {
			frameCTFClient.setSize(dimensionCTFClient);
			estadoTeclado = false;
		} else {
			frameCTFClient.setSize(dimensionTecladoTouch);
			estadoTeclado = true;
		}
	}

	class MouseClick implements MouseListener {
		public void mouseClicked(MouseEvent e) {
			// Each double click swaps the size: the first one after configurar returns the window
			// to dimensionCTFClient, and the next goes back to 648x410.
			if (e.getClickCount() >= 2) {// se for clique duplo
				alteraEstadoTeclado();
			}
		}

		public void mouseEntered(MouseEvent e) {

		}

		public void mouseExited(MouseEvent e) {

		}

		public void mousePressed(MouseEvent e) {

		}

		public void mouseReleased(MouseEvent e) {

		}
	}

}
