/*
 * Declares a book service class that has no fields or methods.
 */
package com.example.xiaoshuo.service;

public class BookService {
}
