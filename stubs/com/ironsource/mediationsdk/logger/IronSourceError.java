/*
 * Stand-in for the IronSource ad SDK's error type; the stand-in IronSource never reports one.
 */
package com.ironsource.mediationsdk.logger;

/**
 * Empty here; the real class carries an error code and message.
 */
public class IronSourceError {
}
