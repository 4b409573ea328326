// Stand-in for the CTFClient host.
package com.csi.ctfclient.tools.devices;

public class ExcecaoPerifericos extends Exception {
}
