package org.welletra.weightanalyzer.events;

import com.a.a.b.a_2;

/**
 * This class is concrete and has no members. Any method added to GenericListener must get an
 * override here.
 */
public class GenericBroadcaster extends a_2<GenericListener> implements GenericListener {
	
}
