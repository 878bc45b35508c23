/*
 * Empty marker type implemented by both SinaWeiBoHelper and TencentHelper.
 */
package com.zentelix.stopcry.sdktool;

public interface ISdkHepler {
}
