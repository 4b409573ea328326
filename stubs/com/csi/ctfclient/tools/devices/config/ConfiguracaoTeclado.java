// Stand-in for the CTFClient host.
package com.csi.ctfclient.tools.devices.config;

public class ConfiguracaoTeclado {
}
