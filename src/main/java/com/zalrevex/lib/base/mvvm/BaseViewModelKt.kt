package com.zalrevex.lib.base.mvvm
