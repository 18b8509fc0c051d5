/*
 * Collects a mobile number and moves to the OTP step. The send button is enabled only while the
 * field holds exactly ten characters. Clicking it drops this fragment from the back stack and
 * navigates to OTPFragment, passing the trimmed number under the key no.
 */
package com.mh.bjpyuva.ui.login

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.findNavController

import com.mh.bjpyuva.R
import com.mh.bjpyuva.databinding.MobileNumberLayoutBinding

class MobileNumberFragment : Fragment() {

    private var _binding: MobileNumberLayoutBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so reading it outside that window
     * throws.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = MobileNumberLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.mobileNo.editText!!.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // For example, nine characters leave the button disabled and a tenth enables it.
                binding.sendOTP.isEnabled = s!!.length == 10
            }

        })

        binding.sendOTP.setOnClickListener {
                // Popping inclusively first means going back from the OTP screen does not return
                // here.
                it.findNavController().popBackStack(R.id.mobileNumberFragment,true)
                it.findNavController().navigate(R.id.OTPFragment,Bundle().apply { putString("no", binding.mobileNo.editText!!.text.toString().trim()) })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the view hierarchy be released while the fragment instance
        // lives on.
        _binding = null
    }
}
