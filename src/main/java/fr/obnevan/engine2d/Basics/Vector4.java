/*
 * Mutable four-float vector whose constructors set to zero any component not given, whether it is
 * built from ints, floats, a Vector2 or a Vector3.
 */
package fr.obnevan.engine2d.Basics;

public class Vector4 {

    private float x;
    private float y;
    private float z;
    private float t;

    /**
     * Shared and mutable through the setters, so a setX on zero changes it for every caller that
     * reads it.
     */
    public static Vector4 zero = new Vector4(0,0,0,0);

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getZ() {
        return z;
    }

    public void setZ(float z) {
        this.z = z;
    }

    public float getT()
    {
        return t;
    }

    public void setT(float t)
    {
        this.t = t;
    }

    public Vector4(float x, float y, float z, float t) {
        setX(x);
        setY(y);
        setZ(z);
        setT(t);
    }

    /**
     * Ints widen to float, which is exact only up to 2^24; 16777217 is stored as 16777216.
     */
    public Vector4(int x,int y, int z,int t)
    {
        setX(x);
        setY(y);
        setZ(z);
        setT(t);
    }

    public Vector4(float x, float y, float z)
    {
        setX(x);
        setY(y);
        setZ(z);
        setT(0);
    }

    public Vector4(int x,int y,int z)
    {
        setX(x);
        setY(y);
        setZ(z);
        setT(0);
    }

    public Vector4(float x, float y)
    {
        setX(x);
        setY(y);
        setZ(0);
        setT(0);
    }

    public Vector4(int x,int y)
    {
        setX(x);
        setY(y);
        setZ(0);
        setT(0);
    }

    /**
     * Copies the three components at construction; later changes to the source vector are not
     * reflected here.
     */
    public Vector4(Vector3 vector)
    {
        setX(vector.getX());
        setY(vector.getY());
        setZ(vector.getZ());
        setT(0);
    }

    public Vector4(Vector2 vector)
    {
        setX(vector.getX());
        setY(vector.getY());
        setZ(0);
        setT(0);
    }
}
