/*
 * Connects the shared touch keyboard to TecladoPC input: touched keys arrive in keyTouched and are
 * passed on as key codes through teclaRecebida. habilita configures the shared
 * ConfiguraTecladoTouchLinx on first use, registers this object as a listener, applies the layout,
 * shows the keyboard and resizes the window before enabling the PC keyboard. liberaRecursos
 * removes the listener and restores the window size.
 */
package br.com.minonia.ctfclient.tools.devices.touchkeyboard;

import com.csi.ctfclient.tools.devices.ExcecaoPerifericos;
import com.csi.ctfclient.tools.devices.config.ConfiguracaoTeclado;
import com.csi.ctfclient.tools.devices.generic.TecladoPC;
import com.linx.touchkeyboard.TouchKeyboard;
import com.linx.touchkeyboard.event.TouchKeyEvent;
import com.linx.touchkeyboard.event.TouchKeyboardListener;

import java.awt.Frame;

public class TecladoTouchLinx extends TecladoPC implements
		TouchKeyboardListener {

	public TecladoTouchLinx(ConfiguracaoTeclado configuracaoTeclado, Frame janela)
			throws ExcecaoPerifericos {
		super(configuracaoTeclado, janela);
	}

	public TecladoTouchLinx() throws ExcecaoPerifericos {

	}

	public void habilita() throws ExcecaoPerifericos {
		// If configuration fails, the method returns before showing anything, and super.habilita
		// is not reached.
		if (!ConfiguraTecladoTouchLinx.getInstancia().isConfigurado()) {
			ConfiguraTecladoTouchLinx.getInstancia().configurar(this);
			if (!ConfiguraTecladoTouchLinx.getInstancia().isConfigurado()) {
				return;
			}
		}

		// recupera a instancia unica da classe
		ConfiguraTecladoTouchLinx configuraTecladoTouchLinx = ConfiguraTecladoTouchLinx
				.getInstancia();
		// recupera o teclado touch da instancia configuraTecladoTouchLinx
		TouchKeyboard touchKeyboard = configuraTecladoTouchLinx
				.getTouchKeyboard();

		touchKeyboard.addListener(this);

		// Applied again on each enable, so a layout changed through setLayout is used.
		touchKeyboard.setLayout(configuraTecladoTouchLinx.getLayout());
		touchKeyboard.show();

		ConfiguraTecladoTouchLinx.getInstancia().habilitaFrameTeclado();
		this.getFrame().repaint();
		
		super.habilita();

	}

	public void desabilita() throws ExcecaoPerifericos {
		super.desabilita();
	}

	public void liberaRecursos() throws ExcecaoPerifericos {
		ConfiguraTecladoTouchLinx.getInstancia().getTouchKeyboard()
				.removeListener(this);

		// Restores the client size only after a configuration has recorded a window.
		if (ConfiguraTecladoTouchLinx.getInstancia().isConfigurado()) {
			ConfiguraTecladoTouchLinx.getInstancia().desabilitaFrameTeclado();
		}

		super.liberaRecursos();
	}

	public void keyTouched(TouchKeyEvent evt) {
		teclaRecebida(evt.getKeyCode());
	}

}
