/*
 * Two pairs: a reading whose success value is an untyped Object, and a configuration step whose
 * success has no payload.
 */
package com.jalmetec.smartfamily.ilistener.home.baiwei.gw.me;

public interface ThermostatListener {
    void onThermostatSuccess(Object text);

    void onThermostatError(String error);

    void onThermostatconfigSuccess();

    void onThermostatconfigError(String error);

}
