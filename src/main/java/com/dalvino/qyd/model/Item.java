/*
 * Declares no fields; it only makes `Item` and its subclasses `Serializable`.
 */
package com.dalvino.qyd.model;

import java.io.Serializable;

public class Item implements Serializable {
}
