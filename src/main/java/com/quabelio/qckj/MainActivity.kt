/*
 * Declares the main screen, an AppCompatActivity with no behavior of its own.
 */
package com.quabelio.qckj

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity()
