package com.facebook;

// Stands in for the Facebook SDK's GraphResponse.
public class GraphResponse {
}
