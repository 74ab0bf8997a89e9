/*
 * Empty FileProvider subclass that inherits all behaviour unchanged from AndroidX.
 */
package com.garsalix.drivertransport.provider;

import androidx.core.content.FileProvider;

public class JYBFileProvider extends FileProvider {
}
