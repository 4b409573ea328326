// Replaces the Linx touch keyboard library.
package com.linx.touchkeyboard.event;

public interface TouchKeyboardListener {

	void keyTouched(TouchKeyEvent evt);
}
