/*
 * Marker interface with no methods that makes each implementor both Serializable and Cloneable.
 */
package com.dalvino.qyd.model.base;

import java.io.Serializable;

public interface ResponseObject extends Serializable, Cloneable {}
