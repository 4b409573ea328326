// Replaces the Linx touch keyboard library.
package com.linx.touchkeyboard.exception;

public class KeyboardConfigException extends Exception {

	public KeyboardConfigException(String message) {
		super(message);
	}
}
