// Stand-in for the CTFClient host.
package com.csi.ctfclient.tools.devices.generic;

import com.csi.ctfclient.tools.devices.ExcecaoPerifericos;
import com.csi.ctfclient.tools.devices.config.ConfiguracaoTeclado;

import java.awt.Frame;

public class TecladoPC {

	private Frame janela;
	private boolean habilitado;

	public TecladoPC(ConfiguracaoTeclado configuracao, Frame janela)
			throws ExcecaoPerifericos {
		this.janela = janela;
	}

	public TecladoPC() throws ExcecaoPerifericos {
	}

	public Frame getFrame() {
		return janela;
	}

	public void habilita() throws ExcecaoPerifericos {
		habilitado = true;
	}

	public void desabilita() throws ExcecaoPerifericos {
		habilitado = false;
	}

	public void liberaRecursos() throws ExcecaoPerifericos {
		habilitado = false;
	}

	protected void teclaRecebida(int tecla) {
		if (habilitado) {
			System.out.println("tecla recebida: " + tecla);
		}
	}
}
