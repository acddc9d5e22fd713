package net.fenvetec.dil.ati_erp.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import net.fenvetec.ati_erp.databinding.ActivityMainBinding

/**
 * The screen every feature runs in: a drawer beside the `frame` container, under the action bar
 * that the fragments title.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
