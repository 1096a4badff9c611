/*
 * Holds two float components that the constructor sets once; with only getters, a value never
 * changes after it is built.
 */
package fr.obnevan.engine2d.Basics;

/**
 * Two float components.
 */
public class Vector2 {

    private float x;
    private float y;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public Vector2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
