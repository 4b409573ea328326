// Stand-in for the CTFClient host: its main window; main starts the device.
package com.csi.ctfclient.gui;

import br.com.minonia.ctfclient.tools.devices.touchkeyboard.TecladoTouchLinx;
import com.csi.ctfclient.tools.devices.config.ConfiguracaoTeclado;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JFrame;

public class TelaPrincipal extends JFrame {

	private final WindowAdapter recuperaFoco = new WindowAdapter() {
		public void windowLostFocus(WindowEvent e) {
			toFront();
		}
	};

	public TelaPrincipal() {
		setSize(648, 200);
		addWindowFocusListener(recuperaFoco);
	}

	public void removeRecuperaFocoListener() {
		removeWindowFocusListener(recuperaFoco);
	}

	public static void main(String[] args) throws Exception {
		TelaPrincipal tela = new TelaPrincipal();
		tela.setDefaultCloseOperation(EXIT_ON_CLOSE);
		tela.setVisible(true);
		new TecladoTouchLinx(new ConfiguracaoTeclado(), tela).habilita();
	}
}
