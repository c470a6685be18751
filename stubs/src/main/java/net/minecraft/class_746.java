// Stands in for the game's ClientPlayerEntity / LocalPlayer (class_746).
package net.minecraft;

public class class_746 extends class_1657 {
}
