package app.config;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

import v2.c1_2;

public final class VersionedConfig extends v2.z_2<
    VersionedConfig, VersionedConfig.Builder
    > {

  /**
   * Builder for {@code VersionedConfig}.
   */
  public static final class Builder extends v2.z_2.a_2<
      VersionedConfig, Builder> {
    public Builder() {
      super(VersionedConfig.defaultInstance());
    }


    /**
     * Clears value of {@code keyValue} field of the message.
     *
     * @return this builder instance.
     */
    public VersionedConfig.Builder clearKeyValue() {
      f();
      VersionedConfig.clearKeyValueOf(b_3);
      return this;
    }

    /**
     * Clears value of {@code params} field of the message.
     *
     * @return this builder instance.
     */
    public VersionedConfig.Builder clearParams() {
      f();
      VersionedConfig.clearParamsOf(b_3);
      return this;
    }

    /**
     * Clears value of {@code version} field of the message.
     *
     * @return this builder instance.
     */
    public VersionedConfig.Builder clearVersion() {
      f();
      VersionedConfig.clearVersionOf(b_3);
      return this;
    }

    /**
     * Retrieves value of {@code key_value} field of the message.
     *
     * @return Property value or default value if property is not set.
     */
    public v2.i_2 getKeyValue() {
      return b_3.getKeyValue();
    }

    /**
     * Retrieves value of {@code params} field of the message.
     *
     * @return Property value or default value if property is not set.
     */
    public Params getParams() {
      return b_3.getParams();
    }

    /**
     * Retrieves value of {@code version} field of the message.
     *
     * @return Property value or default value if property is not set.
     */
    public int getVersion() {
      return b_3.getVersion();
    }

    /**
     * Retrieves whether {@code params} was set.
     *
     * @return true if property was set.
     */
    public boolean hasParams() {
      return b_3.hasParams();
    }

    /**
     * Merges the given value into the {@code params} field of the message.
     *
     * @param params Value of {@code params}.
     * @return this builder instance.
     */
    public VersionedConfig.Builder mergeParams(Params params) {
      f();
      VersionedConfig.mergeParamsOf(b_3, params);
      return this;
    }

    /**
     * Sets value of {@code key_value} field of the message.
     *
     * @param v2Value Property value.
     * @return this builder instance.
     */
    public VersionedConfig.Builder setKeyValue(v2.i_2 v2Value) {
      f();
      VersionedConfig.setKeyValueOf(b_3, v2Value);
      return this;
    }

    /**
     * Sets value of {@code params} field of the message.
     * <p>
     * Accepts an instance of 'Builder'.
     *
     * @param builder Value of {@code params}.
     * @return this builder instance.
     */
    public VersionedConfig.Builder setParams(Params.Builder builder) {
      f();
      VersionedConfig.setParamsOf(b_3, builder.build());
      return this;
    }

    /**
     * Sets value of {@code params} field of the message.
     *
     * @param params Value of {@code params}.
     * @return this builder instance.
     */
    public VersionedConfig.Builder setParams(Params params) {
      f();
      VersionedConfig.setParamsOf(b_3, params);
      return this;
    }

    /**
     * Sets value of {@code version} field of the message.
     *
     * @param v2Value Property value.
     * @return this builder instance.
     */
    public VersionedConfig.Builder setVersion(int v2Value) {
      f();
      VersionedConfig.setVersionOf(b_3, v2Value);
      return this;
    }
  }

  /**
   * Mutator clears value of {@code key_value} field of the specified message.
   */
  public static void clearKeyValueOf(
      VersionedConfig builderInstance) {
    builderInstance.clearKeyValue2();
  }

  /**
   * Mutator clears value of {@code params} field of the specified message.
   */
  public static void clearParamsOf(
      VersionedConfig builderInstance) {
    builderInstance.clearParams2();
  }

  /**
   * Mutator clears value of {@code version} field of the specified message.
   */
  public static void clearVersionOf(
      VersionedConfig builderInstance) {
    builderInstance.clearVersion2();
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.l();
  }

  public static Builder newBuilder(VersionedConfig prototype) {
    return (Builder) DEFAULT_INSTANCE.m(prototype);
  }

  public static VersionedConfig parseDelimitedFrom(
      InputStream input)
      throws IOException {
    return v2.z_2.x(
        DEFAULT_INSTANCE,
        input);
  }

  public static VersionedConfig parseDelimitedFrom(
      InputStream input, v2.q_2 extensionRegistry)
      throws IOException {
    return v2.z_2.y(
        DEFAULT_INSTANCE,
        input, extensionRegistry);
  }

  public static VersionedConfig parseFrom(InputStream input)
      throws IOException {
    return v2.z_2.z(DEFAULT_INSTANCE, input);
  }

  public static VersionedConfig parseFrom(
      InputStream input,
      v2.q_2 extensionRegistry)
      throws IOException {
    return v2.z_2.A(
        DEFAULT_INSTANCE,
        input,
        extensionRegistry);
  }

  public static VersionedConfig parseFrom(
      ByteBuffer data)
      throws v2.c0_2 {
    return v2.z_2.B(DEFAULT_INSTANCE, data);
  }

  public static VersionedConfig parseFrom(
      ByteBuffer data,
      v2.q_2 extensionRegistry)
      throws v2.c0_2 {
    return v2.z_2.C(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static VersionedConfig parseFrom(v2.i_2 data)
      throws v2.c0_2 {
    return v2.z_2.D(DEFAULT_INSTANCE, data);
  }

  public static VersionedConfig parseFrom(
      v2.i_2 data,
      v2.q_2 extensionRegistry)
      throws v2.c0_2 {
    return v2.z_2.E(DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static VersionedConfig parseFrom(byte[] data)
      throws v2.c0_2 {
    return v2.z_2.H(DEFAULT_INSTANCE, data);
  }

  public static VersionedConfig parseFrom(
      byte[] input,
      v2.q_2 extensionRegistry)
      throws v2.c0_2 {
    return v2.z_2.I(
        DEFAULT_INSTANCE,
        input,
        extensionRegistry);
  }

  public static VersionedConfig parseFrom(v2.j_2 input)
      throws IOException {
    return v2.z_2.F(DEFAULT_INSTANCE, input);
  }

  public static VersionedConfig parseFrom(
      v2.j_2 input,
      v2.q_2 extensionRegistry)
      throws IOException {
    return v2.z_2.G(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /**
   * Returns the shared default instance.
   */
  public static VersionedConfig defaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static VersionedConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Mutator sets value of {@code key_value} field of the specified message.
   */
  public static void setKeyValueOf(
      VersionedConfig builderInstance, v2.i_2 value) {
    builderInstance.setKeyValue2(value);
  }

  /**
   * Mutator sets value of {@code params} field of the specified message.
   */
  public static void setParamsOf(
      VersionedConfig builderInstance, Params value) {
    builderInstance.setParams2(value);
  }

  /**
   * Mutator merges value of {@code params} field of the specified message.
   */
  public static void mergeParamsOf(
      VersionedConfig builderInstance, Params value) {
    builderInstance.mergeParams2(value);
  }

  /**
   * Mutator sets value of {@code version} field of the specified message.
   */
  public static void setVersionOf(
      VersionedConfig builderInstance, int value) {
    builderInstance.setVersion2(value);
  }

  public static c1_2<VersionedConfig> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  @Override
  public final Object p(v2.z_2.f_2 method, Object arg1,
      Object arg2) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new VersionedConfig();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
        Object[] objects = new Object[]{
            "version_",
            "params_",
            "keyValue_",
        };
        String info =
            "";
        return v2.z_2.w(
            DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        c1_2<VersionedConfig> parser = PARSER;
        if (parser == null) {
          synchronized (VersionedConfig.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new v2.z_2.b<VersionedConfig>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      }
      case GET_MEMOIZED_IS_INITIALIZED: {
        return (byte) 1;
      }
      case SET_MEMOIZED_IS_INITIALIZED: {
        return null;
      }
    }
    throw new UnsupportedOperationException();
  }


  /**
   * Clears value of {@code key_value} field of the message.
   */
  public final void clearKeyValue2() {

    keyValue_ = getDefaultInstance().getKeyValue();
  }

  /**
   * Clears value of {@code params} field of the message.
   */
  public final void clearParams2() {
    params_ = null;
  }

  /**
   * Clears value of {@code version} field of the message.
   */
  public final void clearVersion2() {

    version_ = 0;
  }

  /**
   * Merges the given value into the {@code params} field of the message.
   */
  public final void mergeParams2(Params v2Value) {
    v2Value.getClass();
    params_ = (params_ != null &&
        params_ != Params.getDefaultInstance())
        ? Params.newBuilder(params_).mergeFrom(v2Value).buildPartial()
        : v2Value;
  }

  /**
   * Sets value of {@code key_value} field of the message.
   *
   * @param v2Value your property value.
   */
  public final void setKeyValue2(v2.i_2 v2Value) {
    v2Value.getClass();

    keyValue_ = v2Value;
  }

  /**
   * Sets value of {@code params} field of the message.
   *
   * @param v2Value your property value.
   */
  public final void setParams2(Params v2Value) {
    v2Value.getClass();
    params_ = v2Value;
  }

  /**
   * Sets value of {@code version} field of the message.
   *
   * @param v2Value your property value.
   */
  public final void setVersion2(int v2Value) {

    version_ = v2Value;
  }

  public static final int KEY_VALUE_FIELD_NUMBER = 3;
  public static final int PARAMS_FIELD_NUMBER = 2;
  public static final int VERSION_FIELD_NUMBER = 1;
  private static final VersionedConfig DEFAULT_INSTANCE;

  /**
   * Constructor.
   */
  private VersionedConfig() {

    keyValue_ = v2.i_2.EMPTY;
  }

  /**
   * Retrieves value of {@code key_value} field of the message.
   *
   * @return Property value or default value if property is not set.
   */
  public v2.i_2 getKeyValue() {
    return keyValue_;
  }

  /**
   * Retrieves value of {@code params} field of the message.
   *
   * @return Property value or default value if property is not set.
   */
  public Params getParams() {
    return params_ == null ? Params.getDefaultInstance() : params_;
  }

  /**
   * Retrieves value of {@code version} field of the message.
   *
   * @return Property value or default value if property is not set.
   */
  public int getVersion() {
    return version_;
  }

  /**
   * Retrieves whether {@code params} was set.
   *
   * @return true if property was set.
   */
  public boolean hasParams() {
    return params_ != null;
  }

  private v2.i_2 keyValue_;
  private Params params_;

  private int version_;

  static {
    DEFAULT_INSTANCE = new VersionedConfig();
    v2.z_2.N(
        VersionedConfig.class, DEFAULT_INSTANCE);
  }

  private static volatile c1_2<VersionedConfig> PARSER;
}
