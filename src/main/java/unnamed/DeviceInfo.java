/*
 * A protobuf-style message that describes a device and a session. Each scalar setter stores its
 * value and sets a presence bit in bitField. The list adders replace a non-mutable list with a
 * mutable copy before appending. dynamicMethod answers the runtime's requests for schema info, new
 * instances, builders, the default instance and the parser. The single default instance is created
 * and registered in the static block, and newBuilder derives every builder from it.
 */
package unnamed;

import android.os.Build;

public final class DeviceInfo extends ProtoMessageBase {
  private static final DeviceInfo DEFAULT_INSTANCE;
  private static volatile ProtoParser PARSER;
  /**
   * Presence bits, one per scalar field: 1 timestamp, 2 model, 4 manufacturer, 8 brand, 16 source,
   * 32 osVersion, 64 sessionId, 128 appVersion, 256 locale, 512 startTime, 1024 endTime, 2048
   * level and 4096 flag.
   */
  private int bitField;
  private long sessionId;
  private String model_ = "";
  private String manufacturer_ = "";
  private String brand_ = "";
  private String osVersion_ = "";
  private String appVersion_ = "";
  private long timestamp_;
  private ProtoList events_ = ProtoArrayList.EMPTY;
  private String locale_ = "";
  private long startTime_;
  private long endTime_;
  private LongProtoList codes_ = LongArrayProtoList.EMPTY;
  private int source_;
  private int level_;
  private int flag_;

  static {
    DeviceInfo defaultInstance = new DeviceInfo();
    DEFAULT_INSTANCE = defaultInstance;
    ProtoMessageBase.registerDefaultInstance(DeviceInfo.class, defaultInstance);
  }

  public static DeviceInfoBuilder newBuilder() {
    return (DeviceInfoBuilder) DEFAULT_INSTANCE.createBuilder();
  }

  public final void addEvent(EventMessage event) {
    ProtoList events = events_;
    // A list not flagged mutable is first replaced by a mutable copy whose capacity is twice its
    // size, so 4 events give capacity 8, and only then is add called.
    if (!((AbstractProtoList) events).isMutable) {
      int size = events.size();
      events_ = events.mutableCopyWithCapacity(size + size);
    }
    events_.add(event);
  }

  public final void clearEvents() {
    // Clearing swaps in the shared empty list and leaves bitField unchanged.
    events_ = ProtoArrayList.EMPTY;
  }

  public final void setTimestamp(long value) {
    bitField |= 1;
    timestamp_ = value;
  }

  // The argument is not used; the model is always taken from the device.
  public final void setModel(String value) {
    String model = Build.MODEL;
    model.getClass();
    bitField |= 2;
    model_ = model;
  }

  public final void setManufacturer(String value) {
    // getClass() throws NullPointerException on null, so a null string leaves both bitField and
    // the field unchanged; the other string setters follow the same order.
    value.getClass();
    bitField |= 4;
    manufacturer_ = value;
  }

  public final void setBrand(String value) {
    value.getClass();
    bitField |= 8;
    brand_ = value;
  }

  public final void setOsVersion(String value) {
    value.getClass();
    bitField |= 32;
    osVersion_ = value;
  }

  public final void setSessionId(long value) {
    bitField |= 64;
    sessionId = value;
  }

  public final void setAppVersion(String value) {
    value.getClass();
    bitField |= 128;
    appVersion_ = value;
  }

  public final void setLocale(String value) {
    value.getClass();
    bitField |= 256;
    locale_ = value;
  }

  public final void setStartTime(long value) {
    bitField |= 512;
    startTime_ = value;
  }

  public final void setEndTime(long value) {
    bitField |= 1024;
    endTime_ = value;
  }

  public final void addAllCodes(LongProtoList values) {
    LongProtoList codes = codes_;
    if (!((AbstractProtoList) codes).isMutable) {
      LongArrayProtoList codeList = (LongArrayProtoList) codes;
      int  count = codeList.count;
      // This is the same copy-before-write step as addEvent, sized from count, so 3 codes give
      // capacity 6.
      codes = codeList.mutableCopyWithCapacity(count + count);
      codes_ = codes;
    }
    // codes_ now holds the mutable list, so the values are appended there.
    AbstractProtoMessage.addAll(values, codes_);
  }

  public final void setSource(int value) {
    // The value is stored one below the argument, so setSource(3) stores 2.
    source_ = value - 1;
    bitField |= 16;
  }

  public final void setLevel(int value) {
    // The value is stored two below the argument, so setLevel(5) stores 3.
    level_ = value - 2;
    bitField |= 2048;
  }

  // The argument is not used; the flag is always stored as 1.
  public final void setFlag(int value) {
    flag_ = 1;
    bitField |= 4096;
  }

  @Override
  public final Object dynamicMethod(ProtoMethod opt, ProtoMessageBase arg) {
    // Dispatches on the ordinal of the requested operation. Ordinals other than 0 and 2 through 6
    // reach the default, where throw null raises NullPointerException.
    switch (opt.ordinal()) {
      case 0: return (byte) 1;
      // Builds the schema info from DEFAULT_INSTANCE plus an object table that references
      // EventMessage and EnumVerifiers.SOURCE.
      case 2: return new RawMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"", "", EventMessage.class, "", "", "", "", "", EnumVerifiers.SOURCE, "", "", "", "", "", "", "", "", ""});
      case 3: return new DeviceInfo();
      case 4: return new DeviceInfoBuilder(DEFAULT_INSTANCE);
      case 5: return DEFAULT_INSTANCE;
      case 6: {
        // Double-checked lazy creation: the volatile PARSER is read once outside the lock and
        // again inside it, so concurrent first calls end up sharing a single parser.
        ProtoParser protoParser = PARSER;
        if (protoParser == null) {
          synchronized (DeviceInfo.class) {
            protoParser = PARSER;
            if (protoParser == null) {
              protoParser = new DefaultInstanceParser(DEFAULT_INSTANCE);
              PARSER = protoParser;
            }
          }
        }
        return protoParser;
      }
      default: throw null;
    }
  }
}
