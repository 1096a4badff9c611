/*
 * Checks that a Vector4 built from a Vector2 or a Vector3 copies the given components in order and
 * sets each absent one to zero: z and t for a Vector2, only t for a Vector3.
 */
package fr.obnevan.engine2d.Basics;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class Vector4Test {

    @Test
    public void copiesVector2AndVector3WithTheRestZero()
    {
        // The -2f component also checks that a negative value is copied with its sign.
        Vector4 fromTwo = new Vector4(new Vector2(1.5f, -2f));
        assertEquals(1.5f, fromTwo.getX());
        assertEquals(-2f, fromTwo.getY());
        assertEquals(0f, fromTwo.getZ());
        assertEquals(0f, fromTwo.getT());

        Vector4 fromThree = new Vector4(new Vector3(3f, 4f, 5f));
        assertEquals(3f, fromThree.getX());
        assertEquals(4f, fromThree.getY());
        assertEquals(5f, fromThree.getZ());
        assertEquals(0f, fromThree.getT());
    }
}
