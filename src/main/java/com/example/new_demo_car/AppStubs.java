/*
 * Declares an empty final class that has no fields, constructors or methods.
 */
package com.example.new_demo_car;

public final class AppStubs {
}
