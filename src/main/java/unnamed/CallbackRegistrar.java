/*
 * Registers a RegistrationHandle callback and returns the registration it currently holds.
 */
package unnamed;

public interface CallbackRegistrar {

  void register(RegistrationHandle callback);

  RegistrationHandle getRegistration();
}
