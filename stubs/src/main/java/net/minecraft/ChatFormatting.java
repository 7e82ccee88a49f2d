// Stand-in for Minecraft's ChatFormatting: removes § codes, as a plain console shows text.
package net.minecraft;

public enum ChatFormatting {
    ;

    public static String stripFormatting(String text) {
        return text == null ? null : text.replaceAll("§.", "");
    }
}
