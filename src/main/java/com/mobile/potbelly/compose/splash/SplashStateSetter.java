/*
 * Routes one-argument callbacks onto a shared z0_2 state, with classId picking the body. Some
 * branches write a new value into the state. Others read a Function1 out of it and invoke it, so
 * whatever the state holds at call time is what runs.
 */
package com.mobile.potbelly.compose.splash;

import coil3.compose.AsyncImagePainter$State$Success;

import e1.h_2;

import java.util.List;

import kotlin.jvm.functions.Function1;

import nv.a0_2;

import s1.z0_2;

import s3.g_2;

public final class SplashStateSetter implements Function1 {
    public final int classId;
    public final z0_2 state;

    public SplashStateSetter(z0_2 state, int classId) {
        this.classId = classId;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (classId) {
            case 0:
                return SplashScreenKt.onSplashLoadingImageSuccess(this.state, (AsyncImagePainter$State$Success) arg);
            case 1:
                {
                    Float value = (Float) arg;
                    // getClass makes a null Float throw before the stored function is called. The
                    // function's result is unboxed to a float through Number.
                    value.getClass();
                    return ((Number) ((Function1) this.state.getValue()).invoke(value)).floatValue();
                }
            case 2:
                {
                    h_2 stateSnapshot = (h_2) arg;
                    // Takes b when the snapshot's c flag is set and a otherwise, then writes that
                    // choice into the state.
                    g_2 selected = stateSnapshot.c ? stateSnapshot.b : stateSnapshot.a;
                    this.state.setValue(selected);
                    return a0_2.a;
                }
            case 3:
                {
                    List list = (List) arg;
                    z0_2 target = this.state;
                    // When the state is null the list is dropped; a null list is still written
                    // when the state exists.
                    if (target != null) {
                        target.setValue(list);
                    }
                    return a0_2.a;
                }
            default:
                {
                    n2.b_2 value = (n2.b_2) arg;
                    ((Function1) this.state.getValue()).invoke(value);
                    return a0_2.a;
                }
        }
    }
}
