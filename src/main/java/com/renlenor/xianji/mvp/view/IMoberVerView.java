/*
 * Single callback telling the screen to go on to its next step.
 */
package com.renlenor.xianji.mvp.view;

public interface IMoberVerView extends IParentView {
    void toConnutue();
}
