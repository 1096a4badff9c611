/*
 * Lifecycle callbacks driven by Engine2D's run(): Init once, then Update and Draw repeatedly.
 */
package fr.obnevan.engine2d.Interfaces;

public interface IDrawCall {
    void Init();

    void Update();

    void Draw();
}
