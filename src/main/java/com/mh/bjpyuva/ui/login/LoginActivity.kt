/*
 * Hosts the login screen: onCreate inflates its view binding and sets the binding's root as the
 * content view, so binding is set only from that point on.
 */
package com.mh.bjpyuva.ui.login

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.mh.bjpyuva.databinding.ActivityLoginBinding

class LoginActivity : AppCompatActivity() {

    lateinit var binding: ActivityLoginBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
