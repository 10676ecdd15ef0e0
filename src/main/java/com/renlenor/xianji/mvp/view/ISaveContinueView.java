/*
 * Standalone callback, outside IParentView, carrying the number of the next page after a save.
 */
package com.renlenor.xianji.mvp.view;

public interface ISaveContinueView {
    void saveContinue(int nextPage);
}
