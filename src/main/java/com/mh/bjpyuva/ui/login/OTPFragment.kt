/*
 * Drives the one-time-code screen for the mobile number passed as the "no" argument. On view
 * creation it asks the view model to send a code, starts a 60-second resend countdown, and enables
 * the verify button once the code field is complete. Verify submits the number and the entered
 * code. Results arrive through the view model's uiState flow, which toggles the progress
 * indicator, shows errors, or saves a value to the app's private preferences and replaces the
 * activity with the dashboard or registration screen. The timer is cancelled when the view
 * lifecycle is destroyed.
 */
package com.mh.bjpyuva.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import com.mh.bjpyuva.databinding.OtpFragmentBinding
import com.mh.bjpyuva.model.OTPModel
import com.mh.bjpyuva.ui.DashBoard
import com.mh.bjpyuva.ui.RegisterActivity
import com.mukesh.mukeshotpview.completeListener.MukeshOtpCompleteListener

class OTPFragment : Fragment() {

    /**
     * Set in onCreateView; reading binding while this is null throws.
     */
    private var _binding : OtpFragmentBinding? = null
    val binding get() = _binding!!
    private val viewModel : OtpViewModel by viewModels()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        _binding = OtpFragmentBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The +91 prefix is only for display; the bare argument (empty if absent) is what gets
        // sent and verified.
        binding.mobileNo.text = "+91"+requireArguments().getString("no","")

        // Runs on every view creation, so a recreated view requests another code.
        viewModel.sendOtp(requireArguments().getString("no",""))

        val content = SpannableString("Change No")
        content.setSpan(UnderlineSpan(), 0, content.length, 0)
        binding.changeNo.text = content
        binding.otpView.setOtpCompletionListener (object : MukeshOtpCompleteListener
        {
            override fun otpCompleteListener(otp: String?) {
                // Nothing here disables the button again once it is enabled.
                binding.verifyOtp.isEnabled = true

            }

        })

        binding.changeNo.setOnClickListener { it.findNavController().navigateUp() }
        // The label has no click action until the first tick installs one.
        binding.timeOut.setOnClickListener(null)

        // 60 000 ms in total with a tick every 1 000 ms.
        val timer = object: CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Whole seconds left, e.g. 59 400 ms gives 59 and the label "00:59".
                binding.timeOut.text = String.format("00:%02d", millisUntilFinished / 1000)
                // This is reinstalled on every tick, so after a tap clears it, the next tick makes
                // the label tappable again within about a second.
                binding.timeOut.setOnClickListener {
                    viewModel.sendOtp(requireArguments().getString("no",""))
                    binding.timeOut.setOnClickListener(null)
                }
            }
            // Once the countdown ends, the resend label sends a new OTP as a tap during the
            // countdown does.
            override fun onFinish() {
                val content = SpannableString("Resend OTP")
                content.setSpan(UnderlineSpan(), 0, content.length, 0)
                binding.timeOut.text = content
                binding.timeOut.setOnClickListener {
                    viewModel.sendOtp(requireArguments().getString("no",""))
                    binding.timeOut.setOnClickListener(null)
                }
            }
        }
        timer.start()
        // The countdown ends with the view, so it never updates views that are gone.
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event -> if (event == Lifecycle.Event.ON_DESTROY) timer.cancel() })


        binding.verifyOtp.setOnClickListener {
           // The second argument is the entered code as text, passed positionally to OTPModel.
           viewModel.verifyOtp(OTPModel(mobileno = requireArguments().getString("no",""),"${binding.otpView.text}"))

        }

        // The preferences file is named after the app's package and opened in private mode.
        val sharedPref = requireContext().getSharedPreferences(
            requireContext().packageName, Context.MODE_PRIVATE
        )

        // Collection runs only while the fragment is at least STARTED and suspends otherwise;
        // lifecycleScope follows the fragment, not its view.
        lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect{
                if ( it is OTPState.Progress){
                    binding.progressBar.visibility = View.VISIBLE
                    binding.sendOTPTxt.visibility = View.GONE
                }
                else if ( it is OTPState.Success){
                    binding.progressBar.visibility = View.GONE
                    binding.sendOTPTxt.visibility = View.VISIBLE
                }
                else if ( it is OTPState.SuccessOtpVerifyUser){
                    // The state's user value is saved as "userID" before the dashboard opens;
                    // finishing the activity keeps the user from going back to this screen.
                    sharedPref.edit().putString("userID",it.user).apply()
                  val intent = Intent(requireContext(),DashBoard::class.java).apply {
                      putExtra("mobileNo",requireArguments().getString("no",""))
                  }
                    startActivity(intent)
                    requireActivity().finish()
                }
                else if ( it is OTPState.SuccessOtpVerify){
                    // The verified number is saved and registration opens; the state's message is
                    // not used.
                    sharedPref.edit().putString("mobileNoVerified", requireArguments().getString("no", "")).apply()
                    val intent = Intent(requireContext(),RegisterActivity::class.java).apply {
                        putExtra("mobileNo",requireArguments().getString("no",""))
                    }
                    startActivity(intent)
                    requireActivity().finish()
                }
                else if ( it is OTPState.Error){

                    // A message equal to the text "null" is suppressed, so it shows no toast.
                    if (it.error != "null"){
                        Toast.makeText(requireContext(),it.error,Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
