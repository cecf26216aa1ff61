/*
 * Empty abstract layer over CodecBase that declares no fields or methods.
 */
package codec;

public abstract class CodecCore extends CodecBase{}
