/*
 * Lifecycle hooks a view calls on its presenter: resume, pause and destroy.
 */
package com.norvevel.radardonostia.presentation.presenter;

public interface Presenter {
    void resume();
    void pause();
    void destroy();
}
