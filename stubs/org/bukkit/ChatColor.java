// Stand-in for the Bukkit API (see README), written from what TeamChat calls.
package org.bukkit;

public enum ChatColor {
	/**
	 * Unlike Bukkit's ChatColor, this stub defines no colour constants.
	 */
	;

	/** Turns altColorChar into '§' wherever a colour or format code follows it. */
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate) {
		char[] text = textToTranslate.toCharArray();
		for (int i = 0; i < text.length - 1; i++) {
			char code = Character.toLowerCase(text[i + 1]);
			if (text[i] == altColorChar && "0123456789abcdefklmnorx".indexOf(code) >= 0) {
				text[i] = '\u00a7';
				text[i + 1] = code;
			}
		}
		return new String(text);
	}
}
