package com.ixtero.travelapp.model;

/**
 * A cab site of CabFragment's grid, with the same icon, name and address as a Travel.
 */
public class Cab extends Travel {
}
