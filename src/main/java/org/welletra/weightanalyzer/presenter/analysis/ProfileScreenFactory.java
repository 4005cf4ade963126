package org.welletra.weightanalyzer.presenter.analysis;

import com.app.di.i;
import com.app.di.m;
import com.a.a.b.a_2;

import org.welletra.weightanalyzer.events.FileViewBroadcaster;

public class ProfileScreenFactory extends m
{
    @Override
    public a_2<? extends i> a()
    {
        return new FileViewBroadcaster();
    }
}
