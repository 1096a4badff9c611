/*
 * Checks that ClassUtil.isInstanceOf accepts an object or a Class as its first argument. It should
 * answer true when the second argument is that class or any superclass along the chain Integer,
 * Number, Object, and false for an unrelated class such as String.
 */
package fr.obnevan.engine2d.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

public class ClassUtilTest {

    @Test
    public void walksSuperclassChainForObjectsAndClasses()
    {
        Integer five = 5;
        assertTrue(ClassUtil.isInstanceOf(five, Integer.class));
        assertTrue(ClassUtil.isInstanceOf(five, Number.class));
        assertTrue(ClassUtil.isInstanceOf(five, Object.class));
        assertFalse(ClassUtil.isInstanceOf(five, String.class));

        assertTrue(ClassUtil.isInstanceOf(Integer.class, Integer.class));
        assertTrue(ClassUtil.isInstanceOf(Integer.class, Number.class));
        assertFalse(ClassUtil.isInstanceOf(Integer.class, String.class));
    }
}
