/*
 * Empty abstract link in the codec chain, extending CodecExtension without adding members.
 */
package codec;

public abstract class CodecAdapter extends CodecExtension{}
