// Stand-in for FML's ModContainer: handed to the mod's constructor; the mod reads nothing from it.
package net.neoforged.fml;

public class ModContainer {
}
