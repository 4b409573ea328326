// Replaces the Linx touch keyboard library.
package com.linx.touchkeyboard.event;

public class TouchKeyEvent {

	private final int keyCode;

	public TouchKeyEvent(int keyCode) {
		this.keyCode = keyCode;
	}

	public int getKeyCode() {
		return keyCode;
	}
}
