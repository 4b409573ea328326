// Replaces the Linx touch keyboard library.
package com.linx.touchkeyboard;

import com.linx.touchkeyboard.event.TouchKeyEvent;
import com.linx.touchkeyboard.event.TouchKeyboardListener;
import com.linx.touchkeyboard.exception.KeyboardConfigException;

import java.awt.Component;
import java.awt.GridLayout;
import java.io.File;
import java.io.FileReader;
import java.util.LinkedHashSet;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLayeredPane;
import javax.swing.JPanel;
import javax.swing.text.AttributeSet;
import javax.swing.text.html.StyleSheet;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class TouchKeyboard {

	private final JPanel panel = new JPanel();
	private final LinkedHashSet<TouchKeyboardListener> listeners = new LinkedHashSet<>();
	private final StyleSheet styleSheet = new StyleSheet();
	private NodeList layouts;
	private Component componentFocus;

	public void configure(File map, String css, JFrame frame, String layout)
			throws KeyboardConfigException {
		try (FileReader reader = new FileReader(css)) {
			layouts = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(map)
					.getElementsByTagName("layout");
			styleSheet.loadRules(reader, null);
		} catch (Exception e) {
			throw new KeyboardConfigException(e.toString());
		}
		if (layout(layout) == null) {
			throw new KeyboardConfigException(layout);
		}
		setLayout(layout);
		JLayeredPane pane = frame.getLayeredPane();
		panel.setBounds(0, pane.getHeight(), pane.getWidth(), panel.getPreferredSize().height);
		panel.setVisible(false);
		pane.add(panel, JLayeredPane.PALETTE_LAYER);
	}

	public void setLayout(String name) {
		Element layout = layout(name);
		if (layout == null) {
			return;
		}
		panel.removeAll();
		panel.setLayout(new GridLayout(0, Integer.parseInt(layout.getAttribute("columns"))));
		AttributeSet rule = styleSheet.getRule("button");
		NodeList keys = layout.getElementsByTagName("key");
		for (int i = 0; i < keys.getLength(); i++) {
			Element key = (Element) keys.item(i);
			TouchKeyEvent event = new TouchKeyEvent(Integer.parseInt(key.getAttribute("code")));
			JButton button = new JButton(key.getAttribute("label"));
			button.setBackground(styleSheet.getBackground(rule));
			button.setForeground(styleSheet.getForeground(rule));
			button.setFont(styleSheet.getFont(rule));
			button.addActionListener(e -> {
				listeners.forEach(listener -> listener.keyTouched(event));
				componentFocus.requestFocus();
			});
			panel.add(button);
		}
		panel.revalidate();
	}

	public void setComponentFocus(Component component) {
		componentFocus = component;
	}

	public void addListener(TouchKeyboardListener listener) {
		listeners.add(listener);
	}

	public void removeListener(TouchKeyboardListener listener) {
		listeners.remove(listener);
	}

	public void show() {
		panel.setVisible(true);
	}

	private Element layout(String name) {
		for (int i = 0; layouts != null && i < layouts.getLength(); i++) {
			if (((Element) layouts.item(i)).getAttribute("name").equals(name)) {
				return (Element) layouts.item(i);
			}
		}
		return null;
	}
}
