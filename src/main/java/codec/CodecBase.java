/*
 * Empty abstract layer that extends CodecRoot and adds no members.
 */
package codec;

public abstract class CodecBase extends CodecRoot{}
