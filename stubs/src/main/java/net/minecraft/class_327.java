// Stands in for the game's TextRenderer / Font (class_327); the stand-in draws no text.
package net.minecraft;

public class class_327 {
}
