/*
 * Holds three float components fixed at construction; with getters and no setters, a value cannot
 * change once it is built.
 */
package fr.obnevan.engine2d.Basics;

/**
 * Three float components.
 */
public class Vector3 {

    private float x;
    private float y;
    private float z;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }
}
