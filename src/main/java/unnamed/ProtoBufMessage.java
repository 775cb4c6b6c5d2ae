/*
 * Defines a protobuf-lite style message with six numbered fields, whose generated behaviour is
 * reached through dynamicMethod keyed by the ordinal of the requested ProtoMethod. A single
 * default instance is built and registered with ProtoMessageBase when the class loads. The info,
 * builder and parser cases all start from that instance.
 */
package unnamed;

public final class ProtoBufMessage extends ProtoMessageBase {

  public static final int INTERVAL_MILLIS_FIELD_NUMBER = 1;
  public static final int DETAIL_FIELD_NUMBER = 2;
  public static final int FLAGS_FIELD_NUMBER = 3;
  public static final int LEVEL_FIELD_NUMBER = 4;
  public static final int MODE_FIELD_NUMBER = 5;
  public static final int TIMESTAMP_FIELD_NUMBER = 6;

  private static final ProtoBufMessage DEFAULT_INSTANCE;

  private int bitField;
  /**
   * Defaults to 1000 for every new instance, including the default one.
   */
  private int intervalMillis = 1000;
  private int flags;
  private int level;
  private int mode;
  private MessageDetail detail;
  private long timestamp;
  private static volatile ProtoParser PARSER;

  @Override
  public final Object dynamicMethod(ProtoMethod method, ProtoMessageBase obj) {
    int methodToInvoke = method.ordinal();
    switch(methodToInvoke) {
      case 0:
        return (byte) 1;
      case 2:
        Object[] objects = {"", "", IntervalEnum.getVerifier(), "", "", "", "", ""};
        return new RawMessageInfo(DEFAULT_INSTANCE,"",objects);
      case 3:
        return new ProtoBufMessage();
      case 4:
        return new LiteBuilder(DEFAULT_INSTANCE);
      case 5:
        return DEFAULT_INSTANCE;
      case 6:
        // Double-checked locking on the volatile PARSER creates the parser lazily and only once,
        // even when several threads ask at the same moment.
        ProtoParser parser = PARSER;
        if(parser == null) {
          synchronized (ProtoBufMessage.class) {
		          parser = PARSER;
		          if(parser == null) {
				            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
				            PARSER = parser;
		          }
	      	 }
	      }
	      return parser;
    	default:
      	throw null;
    }
  }

  static {
    DEFAULT_INSTANCE = new ProtoBufMessage();
    ProtoMessageBase.registerDefaultInstance(ProtoBufMessage.class, DEFAULT_INSTANCE);
  }
}
