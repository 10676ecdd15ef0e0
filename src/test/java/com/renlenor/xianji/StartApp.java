package com.renlenor.xianji;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/** The README's start command: the stand-in server and the app from its launcher, under Robolectric. */
public class StartApp {
    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartTest.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
