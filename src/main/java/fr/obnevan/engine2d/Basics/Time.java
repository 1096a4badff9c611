/*
 * Gives Update and Draw code the last frame's duration in seconds, read from the Engine2D
 * registered through SetEngineRef.
 */
package fr.obnevan.engine2d.Basics;

import fr.obnevan.engine2d.Engine2D;

public class Time {

    private static Engine2D engine2D;

    public static void SetEngineRef(Engine2D engine)
    {
        engine2D = engine;
    }

    public static float getDeltaTime()
    {
        return (engine2D.deltaTime / 1000F);
    }
}
