package com.solmetro.classes;

/**
 * Reservation data of the booking screen (Yuding.reserveInfo). The screen declares the field but
 * neither fills nor reads it, so the class has no members.
 */
public class ReserveInfo {
}
